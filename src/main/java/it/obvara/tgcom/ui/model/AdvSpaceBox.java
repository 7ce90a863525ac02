/*
 * Plain holder for one string value, mpt, with a getter and setter.
 */
package it.obvara.tgcom.ui.model;

@SuppressWarnings("unused")
public class AdvSpaceBox {
	private String mpt;

	public String getMpt() {
		return mpt;
	}

	public void setMpt(String mpt) {
		this.mpt = mpt;
	}


}
