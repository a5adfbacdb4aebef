/*
 * Shows an image read through ImageRead next to a filtered copy of it in a Swing window. The
 * constructor loads the picture, shrinks it when two copies plus margins would be wider than the
 * screen, and then creates an empty ARGB destination of the same size. Each Filter menu item runs
 * one jhlabs filter from srcImg into dstImg and then repaints. Only dstImg is written, so every
 * filter starts again from the unmodified source.
 */
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

import com.jhlabs.image.*;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.WindowConstants;

public class ImageView extends JFrame//继承自JFrame窗体类
{
    BufferedImage srcImg;
    BufferedImage dstImg;//原图片和玩过处理完成的图片

    //初始化成员变量
    public ImageView()//构造函数
    {
        this.setSize(1000,720);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);//关闭

        JMenu menu = new JMenu("Filter");//滤镜菜单
        addItem(menu,"Convolve",() -> filterConvolve(new float[]{0,-1,0,-1,5,-1,0,-1,0}));
        addItem(menu,"Grayscale",this::filterGray);
        addItem(menu,"Channel mix",this::filterChannel);
        addItem(menu,"Solarize",this::filterSolarize);
        addItem(menu,"Pointillize",this::filterPointillize);
        addItem(menu,"Invert",this::filterInvert);
        JMenuBar bar = new JMenuBar();
        bar.add(menu);
        setJMenuBar(bar);

        srcImg = ImageRead.readImageStream(ImageRead.filename);//读取原始图片
        double screenWidth = Toolkit.getDefaultToolkit().getScreenSize().getWidth();//获得屏幕尺寸

        // The scale makes two images plus 30 pixels fit the screen width; for example, a
        // 1000-pixel-wide image on a 1920-pixel screen gives (1920-30)/2000 = 0.945, which makes
        // it 945 pixels wide.
        if(srcImg.getWidth(null)*2+30>screenWidth)//当前图片尺寸两倍加边框，传参
        {
            //scale为缩放比例，根据屏幕宽度
            double scale = (screenWidth - 30.0)/(srcImg.getWidth(null)*2);
            //图片缩放
            //newWidth为新的宽
            int newWidth = (int)(scale * srcImg.getWidth(null));
            //newHeightw为新的高
            int newHeight = (int)(scale * srcImg.getHeight(null));
            //代入缩放比例
            BufferedImage tmpImg = new BufferedImage(newWidth,newHeight,BufferedImage.TYPE_INT_ARGB);//新建临时屏幕
            tmpImg.getGraphics().drawImage(srcImg,0,0,newWidth,newHeight,null);//临时图片

            srcImg = new BufferedImage(newWidth,newHeight,BufferedImage.TYPE_INT_ARGB);//设置原始图片
            srcImg.getGraphics().drawImage(tmpImg,0,0,newWidth,newHeight,null);

            this.setSize(newWidth*2+30,newHeight+60);//设置窗口大小
        }

        // The destination is created after any scaling so that it matches srcImg, which the
        // filters need; until a filter runs it stays blank.
        dstImg = new BufferedImage(srcImg.getWidth(),srcImg.getHeight(),BufferedImage.TYPE_INT_ARGB);//新建最终图片
    }

    //重写图形类绘图方法
    public void paint(Graphics g)
    {
        super.paint(g);//画图

        g.drawImage(srcImg,10,50,null);//显示初始图片
        // The result is drawn to the right of the source, starting 10 pixels past its width.
        g.drawImage(dstImg,srcImg.getWidth()+10,50,null);//显示处理过的图片
    }

    //对图片进行各种灰度处理
    public void filterConvolve(float[] values)//卷积算法
    {
        new ConvolveFilter(values).filter(srcImg,dstImg);
    }

    public void filterGray()//灰度化实现
    {
        new GrayscaleFilter().filter(srcImg,dstImg);
    }

    public void filterChannel()
    {
        ChannelMixFilter filter = new ChannelMixFilter();
        //红取蓝，绿取红，蓝取绿
        filter.setIntoR(255);
        filter.setIntoG(255);
        filter.setIntoB(255);
        filter.filter(srcImg,dstImg);
    }

    public void filterSolarize()
    {
        new SolarizeFilter().filter(srcImg,dstImg);
    }

    public void filterPointillize()
    {
        new PointillizeFilter().filter(srcImg,dstImg);
    }

    public void filterInvert()
    {
        new InvertFilter().filter(srcImg,dstImg);
    }

    //菜单项：执行滤镜并重绘
    void addItem(JMenu menu,String label,Runnable filter)
    {
        // The repaint comes after the filter, so paint picks up the newly written dstImg.
        menu.add(label).addActionListener(e -> {filter.run();repaint();});
    }

    //构造一个实例，并执行
    public static void main(String[] args)
    {
        // With no argument, ImageRead.filename keeps whatever value it already holds.
        if(args.length>0) ImageRead.filename = args[0];//第一个参数为图片路径
        ImageView v = new ImageView();
        v.setVisible(true);
    }
}
