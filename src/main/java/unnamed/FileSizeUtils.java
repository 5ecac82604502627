/*
 * Two stateless static helpers for storage sizes. One renders a byte count in a chosen unit with
 * one decimal place. The other adds up file lengths under a directory, recursing into
 * subdirectories.
 */
package unnamed;

import java.io.File;

public class FileSizeUtils {
    /**
     * 要转换的文件大小
     * @param fileS 单位为B
     * @param sizeType 要转换的单位
     * @param format 是否是1024进1
     * @return
     */
    public static String formatFileSize(long fileS, int sizeType,int format) {
        float unit = 1024.0F;
        // A format of 1 selects decimal steps of 1000; any other value keeps binary steps of 1024.
        if (1 == format) {
            unit = 1000.0F;
        }
        double fileSizeLong;
        String fileSizeString;
        switch(sizeType) {
            case 0:
                fileSizeString = "B";
                fileSizeLong = fileS;
                break;
            case 1:
                fileSizeString = "KB";
                fileSizeLong = fileS / unit;
                break;
            case 2:
                fileSizeString = "MB";
                // For example, 1572864 bytes with unit 1024 gives 1536, then 1.5, printed as
                // "1.5MB".
                fileSizeLong = fileS / unit / unit;
                break;
            case 3:
                fileSizeString = "G";
                fileSizeLong = fileS / unit / unit / unit;
                break;
            case 4:
                fileSizeString = "TB";
                fileSizeLong = fileS / unit / unit / unit / unit;
                break;

            default:
                // An unknown sizeType yields "0.0" with no suffix instead of throwing.
                fileSizeString = "";
                fileSizeLong = 0.0;
                break;
        }

        return String.format("%1$.1f%2$s",fileSizeLong, fileSizeString);
    }
    /**
     * 获取目录文件大小
     * @param dir
     * @return
     */
    public static long getFolderSize(File dir){
        long size = 0;
        try {
            //假设有2层目录    1/2/3
            File[] files = dir.listFiles();
            // listFiles returns null when dir is missing, is not a directory or cannot be read, so
            // all of these count as 0.
            if (files == null) // 判断目录或文件是否存在
            {
                return 0; // 不存在返回 0
            } else {
                //此时的file 就是 2 遍历循环 每个2下的目录或文件
                for (File file : files) { // 遍历目录下所有的文件、目录
                    if (file.isDirectory()) { //判断是否目录
                        size += getFolderSize(file); // 递归调用本身
                    }else{
                        size +=file.length();
                    }
                }
            }

        } catch (Exception e) { e.printStackTrace();}
        return size;
    }
}
