/*
 * Holds a result made of an int code, a message string and a DataDTO payload; DataDTO in turn
 * holds one ExtraDTO of group-wide values and a list of ListDTO entries. Every field is plain
 * mutable state reached only through its getter and setter. No method validates, copies or derives
 * anything, so a null object or list passes straight through to whoever reads it.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class ListenGroupInfo {
	private int code;
	private String msg;
	private DataDTO data;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public DataDTO getData() {
		return data;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setData(DataDTO data) {
		this.data = data;
	}

	public static class DataDTO {
		private ExtraDTO extra;
		/**
		 * Stored and returned by reference with no null check, so an unset list stays null and
		 * changes made through getList() show up inside this DTO.
		 */
		private List<ListDTO> list;

		public ExtraDTO getExtra() {
			return extra;
		}

		public List<ListDTO> getList() {
			return list;
		}

		public void setExtra(ExtraDTO extra) {
			this.extra = extra;
		}

		public void setList(List<ListDTO> list) {
			this.list = list;
		}

		/**
		 * Group-wide values kept next to the entry list; its group_id is a separate field from
		 * each ListDTO's own group_id, and no code here checks that they match.
		 */
		public static class ExtraDTO {
			private String uid;
			private int w_price;
			private int free_num;
			private int m_price;
			private String s_time;
			private int group_id;
			private String e_time;

			public String getUid() {
				return uid;
			}

			public int getW_price() {
				return w_price;
			}

			public int getFree_num() {
				return free_num;
			}

			public int getM_price() {
				return m_price;
			}

			public String getS_time() {
				return s_time;
			}

			public int getGroup_id() {
				return group_id;
			}

			public String getE_time() {
				return e_time;
			}

			public void setUid(String uid) {
				this.uid = uid;
			}

			public void setW_price(int w_price) {
				this.w_price = w_price;
			}

			public void setFree_num(int free_num) {
				this.free_num = free_num;
			}

			public void setM_price(int m_price) {
				this.m_price = m_price;
			}

			public void setS_time(String s_time) {
				this.s_time = s_time;
			}

			public void setGroup_id(int group_id) {
				this.group_id = group_id;
			}

			public void setE_time(String e_time) {
				this.e_time = e_time;
			}

			/**
			 * Prints only group_id, uid, s_time, e_time and free_num, in that order; w_price and
			 * m_price are left out of the text.
			 */
			@Override
			public String toString() {
				return "NoteDTO{" +
						"group_id=" + group_id +
						", uid='" + uid + '\'' +
						", s_time='" + s_time + '\'' +
						", e_time='" + e_time + '\'' +
						", free_num=" + free_num +
						'}';
			}
		}

		/**
		 * One entry of the list, with id, poem_id and group_id held as separate ints beside its
		 * text fields; each setter copies its value in unchanged and nothing links the fields to
		 * one another.
		 */
		public static class ListDTO {
			private int size;
			private String url;
			private String cover;
			private String md5;
			private String title;
			private int id;
			private String poet_name;
			private String content;
			private String lyric;
			private int poem_id;
			private String dynasty;
			private int group_id;
			private String kind;
			private String group_name;
			private String group_cover;
			/**
			 * Explicitly starts false, so an entry reports canPlay() as false until
			 * setCanPlay(true) is called on it.
			 */
			private boolean can_play = false;

			public int getSize() {
				return size;
			}

			/**
			 * Boolean accessor named canPlay rather than after the field; its matching setter is
			 * setCanPlay.
			 */
			public boolean canPlay() {
				return can_play;
			}

			public String getUrl() {
				return url;
			}

			public String getCover() {
				return cover;
			}

			public String getMd5() {
				return md5;
			}

			public String getTitle() {
				return title;
			}

			public int getId() {
				return id;
			}

			public String getPoet_name() {
				return poet_name;
			}

			public String getContent() {
				return content;
			}

			public String getLyric() {
				return lyric;
			}

			/**
			 * Read as getPoemId but written through setPoem_id; both spellings reach the same
			 * poem_id field.
			 */
			public int getPoemId() {
				return poem_id;
			}

			public String getDynasty() {
				return dynasty;
			}

			public int getGroup_id() {
				return group_id;
			}

			public void setSize(int size) {
				this.size = size;
			}

			public void setCanPlay(boolean can_play) {
				this.can_play = can_play;
			}

			public void setUrl(String url) {
				this.url = url;
			}

			public void setCover(String cover) {
				this.cover = cover;
			}

			public void setMd5(String md5) {
				this.md5 = md5;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public void setId(int id) {
				this.id = id;
			}

			public void setPoet_name(String poet_name) {
				this.poet_name = poet_name;
			}

			public void setContent(String content) {
				this.content = content;
			}

			public void setLyric(String lyric) {
				this.lyric = lyric;
			}

			public void setPoem_id(int poem_id) {
				this.poem_id = poem_id;
			}

			public void setDynasty(String dynasty) {
				this.dynasty = dynasty;
			}

			public void setGroup_id(int group_id) {
				this.group_id = group_id;
			}

			public String getKind() {
				return kind;
			}

			public String getGroup_name() {
				return group_name;
			}

			public String getGroup_cover() {
				return group_cover;
			}

			public void setKind(String kind) {
				this.kind = kind;
			}

			public void setGroup_name(String group_name) {
				this.group_name = group_name;
			}

			public void setGroup_cover(String group_cover) {
				this.group_cover = group_cover;
			}
		}
	}
}
