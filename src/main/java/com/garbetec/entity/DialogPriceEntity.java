/*
 * Holds one price choice for a dialog: a selected flag, false by default, plus start and end
 * prices kept as unparsed Strings.
 */
package com.garbetec.entity;

public class DialogPriceEntity {
    private boolean check;
    private String sPrice;
    private String ePrice;

    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
    public String getsPrice() { return sPrice; }
    public void setsPrice(String sPrice) { this.sPrice = sPrice; }
    public String getePrice() { return ePrice; }
    public void setePrice(String ePrice) { this.ePrice = ePrice; }
}
