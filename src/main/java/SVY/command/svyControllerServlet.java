/*
 * Single entry servlet: every request goes through service, which turns the servlet path into a
 * handler name and runs the handler HandlerFactory returns for it.
 */
package SVY.command;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * コントローラサーブレット<br>
 * サーブレットパスの名前のハンドラを実行する
 */
public class svyControllerServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    protected void service(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
        // Set before any parameter is read so that form values decode as UTF-8.
        request.setCharacterEncoding("UTF-8");
        // Drops the leading slash, e.g. "/svyTop" gives the name "svyTop".
        String name = request.getServletPath().substring(1);
        HandlerFactory.getInstance().getHandler(name, this).execute(request, response);
    }
}
