/*
 * Holds a tree of named, numbered entries three levels deep. The result holds a code, a message
 * and a list of DataOneEntity. Each DataOneEntity holds C2ListEntity items, and each of those
 * holds C3ListEntity items. Every class is a bean with no logic, so the caller walks the tree, and
 * any list that was never set stays null.
 */
package com.sytavel.jandl.baixian.entity;

import java.util.List;

public class ClassResult {

	private int code;
	private String msg;
	private List<DataOneEntity> data;

	public void setCode(int code) {
		this.code = code;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setData(List<DataOneEntity> data) {
		this.data = data;
	}

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public List<DataOneEntity> getData() {
		return data;
	}

	/**
	 * First level: an int id, a name and its list of second-level children.
	 */
	public static class DataOneEntity {
		private int c1ID;
		private String c1Name;
		private List<C2ListEntity> c2List;

		public void setC1ID(int c1ID) {
			this.c1ID = c1ID;
		}

		public void setC1Name(String c1Name) {
			this.c1Name = c1Name;
		}

		public void setC2List(List<C2ListEntity> c2List) {
			this.c2List = c2List;
		}

		public int getC1ID() {
			return c1ID;
		}

		public String getC1Name() {
			return c1Name;
		}

		public List<C2ListEntity> getC2List() {
			return c2List;
		}

		/**
		 * Second level, nested inside DataOneEntity; c3List is null until setC3List is called.
		 */
		public static class C2ListEntity {
			private int c2ID;
			private String c2Name;
			private List<C3ListEntity> c3List;

			public void setC2ID(int c2ID) {
				this.c2ID = c2ID;
			}

			public void setC2Name(String c2Name) {
				this.c2Name = c2Name;
			}

			public void setC3List(List<C3ListEntity> c3List) {
				this.c3List = c3List;
			}

			public int getC2ID() {
				return c2ID;
			}

			public String getC2Name() {
				return c2Name;
			}

			public List<C3ListEntity> getC3List() {
				return c3List;
			}

			/**
			 * Third and last level, holding only an id and a name, with no further children.
			 */
			public static class C3ListEntity {
				private int c3ID;
				private String c3Name;

				public void setC3ID(int c3ID) {
					this.c3ID = c3ID;
				}

				public void setC3Name(String c3Name) {
					this.c3Name = c3Name;
				}

				public int getC3ID() {
					return c3ID;
				}

				public String getC3Name() {
					return c3Name;
				}
			}
		}
	}
}
