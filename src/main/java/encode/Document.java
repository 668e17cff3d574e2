/*
 * Base class for page-based output documents. It holds the page size, default font and font size,
 * text encoding, title and author, and an ordered list of pages. New pages come from the
 * subclass's createNewPage and receive the default font and size current at that moment, so later
 * changes to the defaults leave existing pages alone. create looks up subclasses by name, and
 * encode writes the whole document to a stream.
 */
package encode;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

public abstract class Document
{
  /** A4サイズ（縦）の幅 */
  protected int width;
  /** A4サイズ（縦）の高さ */
  protected int height;
  
  /**
   * デフォルト書体
   */
  protected int font;
  
  /** デフォルト文字サイズ */
  protected int fontSize;
  
  /** エンコーディング */
  protected String encoding;
  /** ドキュメントのタイトル */
  protected String title;
  /** 著者 */
  protected String author;
  
  /** 現在設定されているページクラスのベクター */
  protected Vector pages;

	protected Document()
	{
		// 595 by 842 is A4 portrait in points (1/72 inch).
		this(595,842);
	}

	protected Document(int width,int height)
	{
		this.width=width;
		this.height=height;
		
		// Defaults are font code 12, size 12 and MS932 encoding, with no title or author.
		font=12;
		fontSize=12;
		
		encoding="MS932";
		title=null;
		author=null;
		
		pages=new Vector();
	}
	
	public static Document create(String type)
	{
		try
		{
			// The type is wrapped as "encode.<type>Document", so "Xyz" loads encode.XyzDocument,
			// which needs an accessible no-argument constructor. Any failure, including a class
			// that is not a Document, returns null.
			Class clazz=Class.forName("encode."+type+"Document");
			return (Document)clazz.newInstance();
		}
		catch(Exception e)
		{
			return null;
		}
	}

	public int getDefaultWidth()
	{
		return width;
	}
	public int getDefaultHeight()
	{
		return height;
	}
	public void setDefaultFont(int font)
	{
		this.font=font;
	}
	public int getDefaultFont()
	{
		return font;
	}
	public void setDefaultFontSize(int size)
	{
		fontSize=size;
	}
	public int getDefaultFontSize()
	{
		return fontSize;
	}
	public void setEncoding(String encoding)
	{
		this.encoding=encoding;
	}
	public String getEncoding()
	{
		return encoding;
	}
	public void setTitle(String s)
	{
		title=s;
	}
	public String getTitle()
	{
		return title;
	}
	public void setAuthor(String s)
	{
		author=s;
	}
	public String getAuthor()
	{
		return author;
	}
	
	public Page addNewPage()
	{
		return addNewPage(width,height);
	}
	public Page addNewPage(int width,int height)
	{
		Page page=createNewPage(width,height);
		page.setFont(font);
		page.setFontSize(fontSize);
		pages.addElement(page);
		return page;
	}
	
	public Page insertNewPage(int index)
	{
		return insertNewPage(index,width,height);
	}
	public Page insertNewPage(int index,int width,int height)
	{
		Page page=createNewPage(width,height);
		page.setFont(font);
		page.setFontSize(fontSize);
		// index must lie between 0 and getPageCount(); otherwise Vector throws
		// ArrayIndexOutOfBoundsException and no page is added, although createNewPage has already
		// run.
		pages.insertElementAt(page,index);
		return page;
	}
	
	public Page getPage(int index)
	{
		// Throws ArrayIndexOutOfBoundsException for an index outside 0 to getPageCount()-1.
		return (Page)pages.elementAt(index);
	}
	
	public void removePage(int index)
	{
		pages.removeElementAt(index);
	}
	
	public int getPageCount()
	{
		return pages.size();
	}
	
	public void encode() throws IOException
	{
		// Sends the encoded document to standard output through the subclass's
		// encode(OutputStream).
		encode(System.out);
	}

	public abstract void encode(OutputStream output) throws IOException;
	
	protected abstract Page createNewPage(int width,int height);
}
