/*
 * Plain mutable holder for two int values and one String. It is filled either by the
 * three-argument constructor or by the no-argument constructor followed by the setters. Nothing is
 * checked, so noidung may stay null.
 */
package calvorio.hcmute.toeicexams2020.Model;

public class ModelChat {
    private int machat, loaichat;
    private String noidung;

    /**
     * Arguments map one to one, in declaration order, onto machat, loaichat and noidung.
     */
    public ModelChat(int machat, int loaichat, String noidung) {
        this.machat = machat;
        this.loaichat = loaichat;
        this.noidung = noidung;
    }
    /**
     * Leaves machat and loaichat at 0 and noidung at null until the setters are called.
     */
    public ModelChat (){

    }

    public int getMachat() {
        return machat;
    }

    public void setMachat(int machat) {
        this.machat = machat;
    }

    public int getLoaichat() {
        return loaichat;
    }

    public void setLoaichat(int loaichat) {
        this.loaichat = loaichat;
    }

    public String getNoidung() {
        return noidung;
    }

    public void setNoidung(String noidung) {
        this.noidung = noidung;
    }
}
