/*
 * Holds the root-level Escher records decoded from a byte range, together with query methods that
 * walk the record tree by record id. parse fills the records list, and every getter reads from
 * that list. getDgContainers and getDggContainers filter root records. getSpgrContainers searches
 * the children of Dg containers, and getBStoreContainers searches the children of Dgg containers.
 * getShapes then takes every child of each Spgr container. Matching records are cast to
 * BoxContainer, so a matching record of another type raises ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 封装了代表一个完整文档的Escher记录
 *
 */
public final class EscherDocument
{
	/**
	 * Filled by parse in file order and handed out directly by getRecords, so callers see and can
	 * change this same list.
	 */
	public final ArrayList<EscherRecord> records = new ArrayList<EscherRecord>();

	/**
	 * 默认构造器
	 */
	public EscherDocument()
    {
    	super();
    }

	/**
	 * 使用给定的字节序列创建Escher记录。字节的偏移量和长度必须被指定。
	 *
	 * @param data Escher记录字节
	 * @param offset 数据中第一条记录的偏移量
	 * @param length Escher记录的长度（以字节为单位）
	 */
	public EscherDocument(byte[] data, int offset, int length)
	{
		// The list is already created by its field initializer before parse runs and appends to
		// it.
		this();
		parse(data, offset, length);
	}

	/**
	 * 返回一个DgContainer列表
	 *
	 * @return List
	 */
	public List<? extends BoxContainer> getDgContainers()
	{
		final List<BoxContainer> containers = new ArrayList<BoxContainer>(1);
		for (Iterator<EscherRecord> it = getRecords().iterator(); it.hasNext();)
        {
			EscherRecord r = it.next();
			if (r.getRecordId() == -4094)
				containers.add((BoxContainer) r);
        }
		return containers;
	}

	/**
	 * The factory creates the record at the current position, and that record's
	 * readFieldsFromBytes then reads it. The cursor moves forward by the value it returns plus
	 * one. When remainingBytes is 0 or less, no records are added.
	 */
	public final void parse(byte[] data, int offset, int remainingBytes)
	{
		EscherRecordFactory recordFactory = new DefaultSprmFactory();
		int bytesRead = 0;
		// 遍历所有的记录并添加到 records列表
		for (; bytesRead < remainingBytes; bytesRead += records.get(records
				.size() - 1).readFieldsFromBytes(data, bytesRead + offset,
				recordFactory)
				+ 1)
		{
			EscherRecord r = recordFactory.readRecord(
					data, bytesRead + offset);
			records.add(r);
		}
	}

	/**
	 * 返回一个BStoreContainer列表
	 *
	 * @return BStoreContainer列表
	 */
	public List<? extends BoxContainer> getBStoreContainers()
	{
		final List<BoxContainer> containers = new ArrayList<BoxContainer>(1);
		// Only records that are direct children of a Dgg container are checked; deeper nesting is
		// not searched.
		for (Iterator<? extends BoxContainer> it = getDggContainers().iterator(); it
				.hasNext();)
		{
			BoxContainer dgg = it.next();
			for (Iterator<EscherRecord> it2 = dgg.getChildRecords().iterator(); it2
					.hasNext();)
			{
				EscherRecord r = it2.next();
				if (r.getRecordId() == -4095)
					containers.add((BoxContainer) r);
			}
		}
		return containers;
	}

	/**
	 * @return 此文档的根级Escher记录。
	 */
	public List<EscherRecord> getRecords()
	{
		return records;
	}

	/**
	 * 返回DggContainer列表
	 *
	 * @return List
	 */
	public List<? extends BoxContainer> getDggContainers()
	{
		final List<BoxContainer> containers = new ArrayList<BoxContainer>(1);
		for (Iterator<EscherRecord> it = getRecords().iterator(); it.hasNext();)
		{
			EscherRecord r = it.next();
			if (r.getRecordId() == -4096)
				containers.add((BoxContainer) r);
		}
		return containers;
	}

	/**
	 * 返回所有SpgrContainers, assigned to the dgContainers
	 *
	 * @return List
	 */
	public List<? extends BoxContainer> getSpgrContainers()
	{
		final List<BoxContainer> containers = new ArrayList<BoxContainer>(1);
		for (Iterator<? extends BoxContainer> it = getDgContainers()
				.iterator(); it.hasNext();)
		{
			Iterator<EscherRecord> it2 = it.next().getChildRecords()
					.iterator();
			while (it2.hasNext())
			{
				EscherRecord r = it2.next();
				if (r.getRecordId() == -4093)
					containers.add((BoxContainer) r);
			}
		}
		return containers;
	}

	/**
	 * 返回所有的容器
	 *
	 * @return List 
	 */
	public List<? extends BoxContainer> getShapes()
	{
		// Every child of an Spgr container is cast without an id check, so every one of them must
		// be a BoxContainer.
		final List<BoxContainer> containers = new ArrayList<BoxContainer>(1);
		for (Iterator<? extends BoxContainer> it = getSpgrContainers()
				.iterator(); it.hasNext();)
		{
			Iterator<EscherRecord> it2 = it.next().getChildRecords().iterator();
			while (it2.hasNext())
				containers.add((BoxContainer) it2.next());
		}
		return containers;
	}

	/**
	 * 返回此文档的简单描述
	 */
	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		// An empty document prints a single message line. Otherwise the records' own strings are
		// joined with no separator.
		if (records.size() == 0)
		{
			buffer.append("No Escher Records Decoded");
			buffer.append("\n");
		}
		for (Iterator<EscherRecord> itr = records.iterator(); itr.hasNext();)
		{
			buffer.append(((EscherRecord) itr.next()).toString());
		}
		return buffer.toString();
	}
}
