/*
 * Keeps text in a growable buffer and writes it as XML: short text goes through the base class's
 * text writer, longer text is wrapped in a CDATA section, and writeRaw emits it unchanged. equals
 * and hashCode2 both use the buffer's current string, so appending more characters changes how the
 * node compares and hashes.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

/**
 * 以CDATA格式打印文档
 */
public class CDataText extends TextNode {

    /**
     * Only store of the text. It is public and mutable, and every read here converts its current
     * contents to a string.
     */
    public StringBuffer buffer;

    public CDataText(String data) {
        buffer = new StringBuffer(data);
    }

    /**
     * 追加字符
     */
    public void append(char[] chars, int offset, int length) {
        buffer.append(chars, offset, length);
        markChanged();
    }

    /**
     * 克隆节点
     */
    @Override
    public Object clone() {
        // The copy gets a new buffer built from the current text, so later appends to either node
        // leave the other unchanged.
        return new CDataText(buffer.toString());
    }

    /**
     * 与另一个CDataText比较内容
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof CDataText)) {
            return false;
        }

        CDataText text = (CDataText) obj;

        return buffer.toString().equals(text.buffer.toString());
    }

    /**
     * 生产缓冲哈希值
     */
    @Override
    public int hashCode2() {
        return buffer.toString().hashCode();
    }

    /**
     * 获取原字符串
     */
    public String getText() {
        return buffer.toString();
    }

    /**
     * 打印字符串
     */
    @Override
    public void writeTo(Writer writer) throws IOException {
        String txt = buffer.toString();

        // Text under 50 characters goes through writeText; longer text is written between the
        // CDATA markers, with any "]]>" split across two sections.
        if (txt.length() < 50) {
            // 短文本按普通文本写出
            writeText(writer, txt);
        } else {
            writer.write("<![CDATA[");
            // Each "]]>" ends the section and opens a new one. For example, "a]]>b" is written as
            // <![CDATA[a]]]]><![CDATA[>b]]>, so no terminator appears inside a section early.
            writer.write(txt.replace("]]>", "]]]]><![CDATA[>"));
            writer.write("]]>");
        }
    }

    /**
     * 打印缓冲字符串而没有文本校验
     */
    @Override
    public void writeRaw(Writer writer) throws IOException {
        writer.write(buffer.toString());
    }
}
