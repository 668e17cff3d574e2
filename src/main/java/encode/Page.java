/*
 * Plain holder of a page's size, which is fixed when the page is built, and of a font and font
 * size that stay 0 until set.
 */
package encode;

/**
 * ページクラス
 */
public class Page
{
  /** ページの幅 */
  protected int width;
  /** ページの高さ */
  protected int height;
  /** 書体 */
  protected int font;
  /** 文字サイズ */
  protected int fontSize;

	/**
	 * Width and height have no setters, so they stay as constructed.
	 */
	public Page(int width,int height)
	{
		this.width=width;
		this.height=height;
	}

	public int getWidth()
	{
		return width;
	}
	public int getHeight()
	{
		return height;
	}
	public void setFont(int font)
	{
		this.font=font;
	}
	public int getFont()
	{
		return font;
	}
	public void setFontSize(int size)
	{
		fontSize=size;
	}
	public int getFontSize()
	{
		return fontSize;
	}
}
