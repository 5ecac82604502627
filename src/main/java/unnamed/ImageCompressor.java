/*
 * Downsamples, rotates and re-encodes an image into a file. The constructor reads only the image
 * bounds into srcWidth and srcHeight. compress then picks a sample size from those bounds, decodes
 * the image at that size, turns JPEG data by its stored orientation, and encodes it at quality 60
 * as PNG or JPEG. It then writes the bytes to outputFile. The source is opened again for each
 * read, so it must hand out a fresh stream every time.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import top.zibin.luban.Checker;

public
class ImageCompressor

{
    public File outputFile;

    public 
    ImageStreamSource source;

    public
    int srcWidth, srcHeight;

    public
    boolean focusAlpha;

    public
    ImageCompressor(// 【输入】原始图片数据
            ImageStreamSource source,
                    // 【输出】压缩后图片的保存位置
                    File outputFile,
                    // 【参数】是否强制保留透明通道 (true=输出PNG, false=图片无透明时输出JPG)
            boolean focusAlpha)
    throws IOException {

        //输出图片的文件路径
        this. outputFile = outputFile;

        //原始图片的数据源
        this. source = source;
        this. focusAlpha = focusAlpha;

        // --- 第一步：读取原始图片尺寸 (不加载像素，只读头) ---
        BitmapFactory.Options opt = new BitmapFactory.Options();

        //读取尺寸时不缩放
        opt.inSampleSize = 1;

        //只解析图像的元数据，如大小
        //true 时解码不分配像素内存，返回的 Bitmap 为 null
        //尺寸写入 Options 的 outWidth / outHeight
        opt.inJustDecodeBounds = true;

        //先读取原始图的大小
        BitmapFactory.decodeStream(source.open(), null, opt);
        srcWidth = opt.outWidth;

        srcHeight = opt.outHeight;

    }

    public final Bitmap rotateBitmap(Bitmap bitmap, int rotate) {

        /**
         * Matrix是3×3的仿射变换矩阵 类似于
         *|缩放X  倾斜X  位移X|
         *|倾斜Y  缩放Y  位移Y|
         *|透视X  透视Y  齐次坐标| 2d处理仿射变换的时候，一般透视X和透视Y默认0
         */
        Matrix matrix = new Matrix();

        // For 90 or 270 degrees the returned bitmap has its width and height swapped.
        matrix.postRotate(rotate);

        //按矩阵变换生成新的位图
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

    }

    /**
     * 解码、压缩并保存图片
     */
    public
    File compress()
    throws IOException {

        /**
         * 加载图片
         * 如：宽400px，高800px，inSampleSize=2，则加载宽200px、高400px的图片，减少内存占用
         */
        BitmapFactory.Options opt = new BitmapFactory.Options();

        // The sample size comes from the bounds read in the constructor, and the decoder divides
        // both sides by it.
        opt.inSampleSize = calculateInSampleSize();

        //按采样率解码原图

        //第一个参数才是解码输入源，后续参数是配置项，我们已经通过option配置好了
        Bitmap bitmap = BitmapFactory.decodeStream(source.open(), null, opt);

        ByteArrayOutputStream outStream = new ByteArrayOutputStream();

        //1. JPEG 图片按其方向信息旋转
        if (Checker.SINGLE.isJPG(source.open())) {

            // The orientation is a rotation in degrees that is passed to rotateBitmap, and it is
            // read from another fresh stream.
            int rotate = Checker.SINGLE.getOrientation(source.open());

            bitmap = rotateBitmap(bitmap, rotate);

        }

        //2. 按指定的格式和质量压缩到内存输出流中
        bitmap.compress(
                // 条件判断：
                // 如果 【用户要求保留透明度(focusAlpha)】 或者 【原图本来就是透明的(hasAlpha)】
                (focusAlpha || bitmap.hasAlpha())
                        ? // 输出格式：PNG (无损，支持透明背景)
                        Bitmap.CompressFormat.PNG

                        : // 输出格式：JPEG (有损压缩，不支持透明，体积很小)
                        Bitmap.CompressFormat.JPEG, 60,

                // 输出目标：内存输出流 (将编码后的数据吐到这个流里)
                outStream);

        // Frees the pixel memory once encoding is done; the encoded bytes stay in outStream.
        bitmap.recycle();

        FileOutputStream fos = new FileOutputStream(outputFile);

        try {
            // The encoded bytes are buffered in memory first, so the file is written in a single
            // call.
            fos.write(outStream.toByteArray());//把内存数据写到文件流中
            fos.flush();
        } finally {
            fos.close();
        }

        outStream.close();

        return outputFile;
    }

    /**
     * 计算采样率；奇数的宽高先补成偶数
     */
    public final

    int calculateInSampleSize() {

        //奇数尺寸补成偶数
        if (srcWidth % 2 == 1) {
            // Rounding odd sizes up changes the fields themselves, so a second call sees the
            // rounded values; for example, a width of 1001 becomes 1002.
            srcWidth++;
        }

        if (srcHeight % 2 == 1) {
            srcHeight++;
        }

        //1.1 图片尺寸处理
        //取宽高中的较大值（长边）
        int longSide = Math.max(srcWidth, srcHeight);
        //取宽高中的较小值（短边）
        int shortSide = Math.min(srcWidth, srcHeight);

        //1.2计算宽高比(短边/长边)，正方形图片为1
        float scale = ((float) shortSide / longSide);

        // Examples in this branch: 1200x1600 gives a scale of 0.75 and a long side of 1600, so the
        // result is 1; 3000x4000 gives 2; 6000x8000 gives 4.
        if (scale <= 1 && scale > 0.5625) {//比例在 (0.5625, 1] 之间
            //1.1. 较小的图不缩放
            if (longSide < 1664) {
                return 1;
            }
            //1.2中图
            else if (longSide < 4990) {
                return 2;
            } else if (longSide > 4990 && longSide < 10240) {
                return 4;
            } else {
                // A near-square image with a long side of 12800 gets 12800 / 1280 = 10.
                return longSide / 1280 == 0 ? 1 : longSide / 1280;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            //1.1 比例在 (0.5, 0.5625] 之间的长图
            return longSide / 1280 == 0 ? 1 : longSide / 1280;
        } else {
            //1.2 更细长的图
            return (int) Math.ceil(longSide / (1280.0 / scale));
        }
    }

}
