/*
 * Tests for the image viewer: each one points the shared static ImageRead.filename at a picture,
 * builds an ImageView, then checks its source and displayed images. Because the path is static,
 * every helper sets it right before construction.
 */
import static org.junit.Assert.*;

import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JMenu;

import org.junit.Test;

public class ImageViewTest
{
    static ImageView open(BufferedImage img) throws Exception
    {
        // PNG is lossless, so exact pixel values survive the round trip through the temp file.
        File file = File.createTempFile("view",".png");
        file.deleteOnExit();
        ImageIO.write(img,"png",file);
        ImageRead.filename = file.getPath();
        return new ImageView();
    }

    //打开示例图片，点击菜单项label
    static ImageView click(String label)
    {
        ImageRead.filename = "images/sample.png";
        ImageView v = new ImageView();
        JMenu menu = v.getJMenuBar().getMenu(0);
        // Only the first menu is searched; if no item matches, nothing is clicked.
        for(int i = 0; i < menu.getItemCount(); i++)
            if(menu.getItem(i).getText().equals(label)) menu.getItem(i).doClick();
        return v;
    }

    @Test
    public void opensThePictureAndScalesAWideOne() throws Exception
    {
        BufferedImage img = new BufferedImage(40,30,BufferedImage.TYPE_INT_RGB);
        img.setRGB(5,7,0x123456);
        ImageView v = open(img);
        // The mask drops the alpha byte that getRGB adds.
        assertEquals(0x123456,v.srcImg.getRGB(5,7) & 0xffffff);
        assertEquals(40,v.dstImg.getWidth());
        assertEquals(30,v.dstImg.getHeight());

        double screenWidth = Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        int width = (int)screenWidth;
        // For a 1920-wide screen this gives 1890/3840 = 0.4921875, so a 1920×100 picture is
        // expected at 945×49 and a frame 109 high.
        double scale = (screenWidth - 30.0)/(width*2);
        v = open(new BufferedImage(width,100,BufferedImage.TYPE_INT_RGB));
        assertEquals((int)(scale*width),v.srcImg.getWidth());
        assertEquals((int)(scale*100),v.dstImg.getHeight());
        assertEquals((int)(scale*100)+60,v.getHeight());

        assertNull(ImageRead.readImageStream("no/such/picture.png"));
    }

    @Test
    public void invertGivesTheComplement()
    {
        ImageView v = click("Invert");
        // The bitwise not also flips alpha to zero, so the opaque alpha is put back.
        assertEquals(0xff000000|~v.srcImg.getRGB(200,30),v.dstImg.getRGB(200,30));
    }

    @Test
    public void grayscaleGivesEqualChannels()
    {
        int c = click("Grayscale").dstImg.getRGB(200,30);
        // Blue times 0x010101 copies it into all three channels, e.g. 0x40 becomes 0x404040.
        assertEquals(0xff000000|(c&0xff)*0x010101,c);
    }

    @Test
    public void solarizeTurnsBlackWhiteAndGreyNearlyBlack()
    {
        ImageView v = click("Solarize");
        assertEquals(0xffffffff,v.dstImg.getRGB(40,40));
        // The mask ignores the low three bits of each channel, so values up to 7 still count as
        // black.
        assertEquals(0xff000000,v.dstImg.getRGB(200,120)&0xfff8f8f8);
    }

    static void assertChanged(String label)
    {
        ImageView v = click(label);
        // The unsigned shift isolates alpha, which must stay fully opaque.
        assertEquals(0xff,v.dstImg.getRGB(200,30)>>>24);
        assertNotEquals(v.srcImg.getRGB(200,30),v.dstImg.getRGB(200,30));
    }

    @Test
    public void channelMixChangesTheColours()
    {
        assertChanged("Channel mix");
    }

    @Test
    public void pointillizeChangesThePicture()
    {
        assertChanged("Pointillize");
    }

    @Test
    public void convolveKeepsAUniformArea()
    {
        assertEquals(0xff808080,click("Convolve").dstImg.getRGB(200,120));
    }
}
