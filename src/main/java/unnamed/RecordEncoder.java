/*
 * Builds binary records as byte arrays appended to a caller's list; each add returns its record
 * length so the caller can total them, and concatRecords joins the list in order into one array of
 * that size.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

import java.util.List;

/**
 * 记录编码工具类
 */
public final class RecordEncoder {
    /**
     * 添加布尔记录
     * @param type 类型
     * @param data 值
     * @param list 列表
     */
    public static int addBoolRecord(short type, boolean data, List<byte[]> list) {
        // The bool becomes 1 or 0 with no byte payload, so its type must not select case 6, which
        // reads bytes.length.
        return addRecord(type, data ? 1 : 0, null, list);
    }

    /**
     * 添加字节记录
     * @param type 类型
     * @param data 数据
     * @param list 列表
     */
    public static int addBytesRecord(short type, byte[] data, List<byte[]> list) {
        // A 4-byte header then the data: 10 data bytes give a 14-byte record, with 11 passed for
        // offset 2.
        byte[] record = new byte[data.length + 4];
        System.arraycopy(data, 0, record, 4, data.length);
        LittleEndian.lIi丨I(record, type);
        LittleEndian.Ll丨1(record, 2, (short) (data.length + 1));
        list.add(record);
        return record.length;
    }

    /**
     * 添加记录，类型的高三位决定值的编码方式
     * @param type 类型
     * @param value 值
     * @param bytes 字节数据
     * @param list 列表
     */
    public static int addRecord(short type, int value, byte[] bytes, List<byte[]> list) {
        byte[] data;
        // The mask keeps the type's top three bits, 0 to 7 even for negative shorts, e.g. 0x4001
        // selects 2; every case leaves bytes 0 and 1 for the type.
        switch ((type & 0xE000) >> 13) {
            case 0:
            case 1:
                data = new byte[3];
                data[2] = (byte) value;
                break;
            case 2:
                data = new byte[4];
                LittleEndian.Ll丨1(data, 2, (short) value);
                break;
            case 3:
                data = new byte[6];
                LittleEndian.丨il(data, 2, value);
                break;
            case 4:
            case 5:
                data = new byte[4];
                LittleEndian.Ll丨1(data, 2, (short) value);
                break;
            case 6:
                data = new byte[bytes.length + 3];
                // Lengths above 255 keep only their low 8 bits, e.g. 300 is stored as 44.
                data[2] = (byte) bytes.length;
                System.arraycopy(bytes, 0, data, 3, bytes.length);
                break;
            case 7:
                data = new byte[5];
                byte[] byt = new byte[4];
                LittleEndian.丨il(byt, 0, value);
                System.arraycopy(byt, 0, data, 2, 3);
                break;
            default:
                data = null;
                break;
        }

        LittleEndian.Ll丨1(data, 0, type);
        list.add(data);
        return data.length;
    }

    /**
     * 连接记录
     * @param list 列表
     * @param len 长度
     */
    public static byte[] concatRecords(List<byte[]> list, int len) {
        // len must be at least the summed add results or arraycopy throws; any excess stays zero.
        byte[] data = new byte[len];
        int pos = 0;
        int size = list.size() - 1;
        // Runs list.size() times taking the front element, so records come out in insertion order
        // and the list ends empty.
        for (int i = size; i >= 0; i--) {
            byte[] bytes = list.remove(0);
            System.arraycopy(bytes, 0, data, pos, bytes.length);
            pos += bytes.length;
        }
        return data;
    }
}
