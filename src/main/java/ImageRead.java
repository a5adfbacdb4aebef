/*
 * Reads a picture through a file stream and returns null on failure; the static path is a mutable
 * default that other code can overwrite.
 */
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class ImageRead
{
    public static String filename = "images/sample.png";//窗口打开的图片

    //通过文件流读取图片，失败时返回null
    public static BufferedImage readImageStream(String filename)
    {
        try(FileInputStream in = new FileInputStream(filename))
        {
            // Null also comes back when no ImageIO reader accepts the bytes.
            return ImageIO.read(in);
        }
        catch(IOException e)
        {
            e.printStackTrace();
            return null;
        }
    }
}
