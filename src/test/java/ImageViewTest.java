import static org.junit.Assert.*;

import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;

public class ImageViewTest
{
    static ImageView open(BufferedImage img) throws Exception
    {
        File file = File.createTempFile("view",".png");
        file.deleteOnExit();
        ImageIO.write(img,"png",file);
        ImageRead.filename = file.getPath();
        return new ImageView();
    }

    @Test
    public void opensThePictureAndScalesAWideOne() throws Exception
    {
        BufferedImage img = new BufferedImage(40,30,BufferedImage.TYPE_INT_RGB);
        img.setRGB(5,7,0x123456);
        ImageView v = open(img);
        assertEquals(0x123456,v.srcImg.getRGB(5,7) & 0xffffff);
        assertEquals(40,v.dstImg.getWidth());
        assertEquals(30,v.dstImg.getHeight());

        double screenWidth = Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        int width = (int)screenWidth;
        double scale = (screenWidth - 30.0)/(width*2);
        v = open(new BufferedImage(width,100,BufferedImage.TYPE_INT_RGB));
        assertEquals((int)(scale*width),v.srcImg.getWidth());
        assertEquals((int)(scale*100),v.dstImg.getHeight());

        assertNull(ImageRead.readImageStream("no/such/picture.png"));
    }
}
