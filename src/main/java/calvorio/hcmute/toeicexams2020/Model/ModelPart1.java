/*
 * Mutable holder for one record: three int fields and eight String fields, four of which are the
 * option texts A to D. getNoiDung maps a letter to the matching option text, so callers can turn a
 * chosen letter into its text without switching themselves. Fields come from the eleven-argument
 * constructor or the setters, and none is checked.
 */
package calvorio.hcmute.toeicexams2020.Model;

public class ModelPart1 {
    private int macauhoi,made,manam;
    private String debai,anh,nhac,A,B,C,D,dapandung;

    public ModelPart1() {
    }

    /**
     * Arguments a to d fill fields A to D in order. A swapped pair still compiles, and getNoiDung
     * would then return the wrong text for those letters.
     */
    public ModelPart1(int macauhoi, int made, int manam, String debai, String anh, String nhac, String a, String b, String c, String d, String dapandung) {
        this.macauhoi = macauhoi;
        this.made = made;
        this.manam = manam;
        this.debai = debai;
        this.anh = anh;
        this.nhac = nhac;
        A = a;
        B = b;
        C = c;
        D = d;
        this.dapandung = dapandung;
    }
    /**
     * Matches only the exact, case-sensitive strings "A" to "D". For example, getNoiDung("C")
     * returns getC(), while "c", " C" or "E" fall through to the empty string. A null argument
     * makes the switch on a String throw NullPointerException.
     */
    public String getNoiDung(String dapan){
        switch(dapan){
            case ("A"):return getA();
            case ("B"):return getB();
            case ("C"):return getC();
            case ("D"):return getD();
        }
        // An unknown letter yields the empty string, not null, so a caller cannot tell it apart
        // from an option whose stored text is empty.
        return "";
    }
    public int getMacauhoi() {
        return macauhoi;
    }

    public void setMacauhoi(int macauhoi) {
        this.macauhoi = macauhoi;
    }

    public int getMade() {
        return made;
    }

    public void setMade(int made) {
        this.made = made;
    }

    public int getManam() {
        return manam;
    }

    public void setManam(int manam) {
        this.manam = manam;
    }

    public String getDebai() {
        return debai;
    }

    public void setDebai(String debai) {
        this.debai = debai;
    }

    public String getAnh() {
        return anh;
    }

    public void setAnh(String anh) {
        this.anh = anh;
    }

    public String getNhac() {
        return nhac;
    }

    public void setNhac(String nhac) {
        this.nhac = nhac;
    }

    public String getA() {
        return A;
    }

    public void setA(String a) {
        A = a;
    }

    public String getB() {
        return B;
    }

    public void setB(String b) {
        B = b;
    }

    public String getC() {
        return C;
    }

    public void setC(String c) {
        C = c;
    }

    public String getD() {
        return D;
    }

    public void setD(String d) {
        D = d;
    }

    public String getDapandung() {
        return dapandung;
    }

    public void setDapandung(String dapandung) {
        this.dapandung = dapandung;
    }
}
