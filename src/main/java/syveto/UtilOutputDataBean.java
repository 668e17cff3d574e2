package syveto;

import SVY.common.dao.dbAccess;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public abstract class UtilOutputDataBean implements Serializable {
    dbAccess dbAcc; //データベースアクセスオブジェクト
    String sql; //SQL文格納用 String
    PreparedStatement stmt;
    ResultSet rs;

    public void utilOutputData() throws Exception {
        // Connects first so utilOutputDataSub can use dbAcc.
        utilDBConnection();
        utilOutputDataSub();

    }

    //サブクラスでオーバーライドするメソッド
    protected abstract void utilOutputDataSub() throws Exception;

    //new_DB
    public void utilDBConnection() throws Exception {
        //初期化
        dbAcc = new dbAccess();

        //新ＤＢへのコネクション
        try {
            dbAcc.conn = dbAcc.getConnection();
        } catch (Exception e) {
            //エラー処理
            dbAcc.disposeConnection();
            // The failure is printed and rethrown, so utilOutputDataSub does not run.
            System.out.println("DB Error !! (svyVerUpDbConnection new_DB) " + e);
            throw e;

        }
    }

    //文字列の前に　スペース　を有効桁分（数字を右つめにする）。
    //inData:SPACE挿入したい引数
    //yukoketa:有効桁
    public String utilFormatSpace(String inData, int yukoketa) {
        String outData = "";
        int len = 0;
        outData = inData;
        len = inData.length();
        if (yukoketa >= len){
            // Adds yukoketa - len + 1 spaces; "12" with 5 gets four spaces, length 6.
            for(int i = 0; i<= yukoketa - len; i++){
                outData = " " + outData;
            }
        }else{
            return outData;
        }
        return outData;
    }

    /**
     * 有効けた
     * @return 指定した小数桁で四捨五入した値を返す
     */
    public double utilYukoKeta(double inData, int syousuuKeta){
        double ichidori = Math.pow(10, syousuuKeta);
        double outData = inData * ichidori + 0.5;
        // floor drops the fraction, so adding 0.5 first rounds; 3.14159 with 2 gives 314.659,
        // then 314, then 3.14, and -3.14159 gives -313.659, then -314, then -3.14.
        outData = Math.floor(outData) / ichidori;
        return outData;
    }
}
