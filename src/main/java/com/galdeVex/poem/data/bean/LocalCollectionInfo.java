/*
 * Keeps one saved poem as a LitePal model, so each field maps to a table column and the inherited
 * LitePalSupport methods store and load it. digest and theme get column defaults through @Column.
 * LitePal also keeps digest AES-encrypted in storage.
 */
package com.galdevex.poem.data.bean;

import org.litepal.annotation.Column;
import org.litepal.annotation.Encrypt;
import org.litepal.crud.LitePalSupport;

public class LocalCollectionInfo extends LitePalSupport {
	private int poemId;

	private String owner;
	private String title;
	private String poetName;
	private String dynasty;
	private long saveDate;

	/**
	 * LitePal encrypts this value with AES when saving and decrypts it when reading, so
	 * getDigest() on a loaded object gives the decrypted text.
	 */
	@Column(defaultValue = "")
	@Encrypt(algorithm = "AES")
	private String digest;

	@Column(defaultValue = "")
	private String theme;

	public String getDigest() {
		return digest;
	}

	public String getDynasty() {
		return dynasty;
	}

	public String getOwner() {
		return owner;
	}

	public int getPoemId() {
		return poemId;
	}

	public String getPoetName() {
		return poetName;
	}

	public long getSaveDate() {
		return saveDate;
	}

	public String getTheme() {
		return theme;
	}

	public String getTitle() {
		return title;
	}

	public void setDigest(String digest) {
		this.digest = digest;
	}

	public void setDynasty(String dynasty) {
		this.dynasty = dynasty;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setPoemId(int poemId) {
		this.poemId = poemId;
	}

	public void setPoetName(String poetName) {
		this.poetName = poetName;
	}

	public void setSaveDate(long saveDate) {
		this.saveDate = saveDate;
	}

	public void setTheme(String theme) {
		this.theme = theme;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Quotes saveDate as if it were a string even though it is a long, and prints digest as held
	 * in this object.
	 */
	@Override
	public String toString() {
		return "LocalCollectionInfo{" +
				"poemId=" + poemId +
				", owner='" + owner + '\'' +
				", title='" + title + '\'' +
				", poetName='" + poetName + '\'' +
				", dynasty='" + dynasty + '\'' +
				", saveDate='" + saveDate + '\'' +
				", digest='" + digest + '\'' +
				", theme='" + theme + '\'' +
				'}';
	}
}
