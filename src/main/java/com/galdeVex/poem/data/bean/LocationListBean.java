/*
 * Holds a keyword search result: a count, a result type, the keyword, a StatusBean and a list of
 * LocationInfo entries; only getPois adds logic.
 */
package com.galdevex.poem.data.bean;

import java.util.ArrayList;
import java.util.List;

public class LocationListBean {
	/**
	 * Held as a String and never compared with the size of pois.
	 */
	private String count;
	private Integer resultType;
	private String keyWord;
	private StatusBean status;
	private List<LocationInfo> pois;

	public String getCount() {
		return count;
	}

	public String getKeyWord() {
		return keyWord;
	}

	/**
	 * Returns a new empty ArrayList when pois is null. That list is not stored, so items added to
	 * it are lost and each such call yields a different list.
	 */
	public List<LocationInfo> getPois() {
		return pois == null ? new ArrayList<>() : pois;
	}

	public Integer getResultType() {
		return resultType;
	}

	public StatusBean getStatus() {
		return status;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	public void setPois(List<LocationInfo> pois) {
		this.pois = pois;
	}

	public void setResultType(Integer resultType) {
		this.resultType = resultType;
	}

	public void setStatus(StatusBean status) {
		this.status = status;
	}


	public static class StatusBean {
		private String cndesc;
		/**
		 * A boxed Integer, so it can be null; unboxing it to int without a check throws
		 * NullPointerException.
		 */
		private Integer infocode;

		public String getCndesc() {
			return cndesc;
		}

		public Integer getInfocode() {
			return infocode;
		}

		public void setCndesc(String cndesc) {
			this.cndesc = cndesc;
		}

		public void setInfocode(Integer infocode) {
			this.infocode = infocode;
		}
	}
}
