/*
 * Holds one record of plain values with no behaviour beyond storing them: four int fields, three
 * anhde strings, five numbered groups of cau, giaithich, A to D and dapandung strings, and five JA
 * and KO pairs. Values enter either all at once through the long constructor or one at a time
 * through setters, and leave only through getters. The class keeps no rule linking one field to
 * another, and each setter stores exactly what it is given.
 */
package calvorio.hcmute.toeicexams2020.Model;

/**
 * Every field has a getter and setter named after it with the first letter upper-cased; fields
 * already written in capitals, such as A1 or JA1, keep their case, giving getA1 and getJA1.
 */
public class ModelPart7 {
    /**
     * The ints read as 0 until set. socau is stored as given and is never compared with how many
     * of the five numbered groups hold values, so code reading it cannot assume the two agree.
     */
    private int macauhoi, made, manam, socau;
    /**
     * The digit suffix ties fields into groups: cau1, giaithich1, A1 to D1, dapandung1, JA1 and
     * KO1 share suffix 1, and the pattern repeats up to 5. There is no array, so a sixth group
     * would need new fields, constructor parameters and accessors.
     */
    private String anhde1, anhde2, anhde3,
            cau1, giaithich1, A1, B1, C1, D1, dapandung1 ,
            cau2, giaithich2, A2, B2, C2, D2,dapandung2 ,
            cau3, giaithich3, A3, B3, C3, D3,dapandung3 ,
            cau4, giaithich4, A4, B4, C4, D4,dapandung4 ,
            cau5, giaithich5, A5, B5, C5, D5,dapandung5 ,
            JA1 ,  KO1 ,
            JA2 ,  KO2 ,
            JA3 ,KO3 ,
            JA4 ,  KO4 ,
            JA5 ,KO5;

    /**
     * Leaves every int at 0 and every String at null, so a record built piece by piece returns
     * null for any field the caller never set.
     */
    public ModelPart7() {

    }

    /**
     * Parameters are positional and, after the four leading ints, all String, so swapping two of
     * them still compiles and stores values in the wrong fields. The order is the four ints,
     * anhde1 to anhde3, then for each group 1 to 5 its cau, giaithich, a, b, c, d and dapandung,
     * and only after all five groups the ja and ko pairs 1 to 5.
     */
    public ModelPart7(int macauhoi, int made, int manam, int socau, String anhde1, String anhde2,
                      String anhde3, String cau1, String giaithich1, String a1,
                      String b1, String c1, String d1, String dapandung1, String cau2,
                      String giaithich2, String a2, String b2,
                      String c2, String d2, String dapandung2, String cau3,
                      String giaithich3, String a3, String b3,
                      String c3, String d3, String dapandung3, String cau4,
                      String giaithich4, String a4, String b4,
                      String c4, String d4, String dapandung4, String cau5,
                      String giaithich5, String a5, String b5,
                      String c5, String d5, String dapandung5,String ja1 , String ko1,
                      String ja2 , String ko2,
                      String ja3 , String ko3,
                      String ja4 , String ko4,
                      String ja5 , String ko5) {
        this.macauhoi = macauhoi;
        this.made = made;
        this.manam = manam;
        this.socau = socau;
        this.anhde1 = anhde1;
        this.anhde2 = anhde2;
        this.anhde3 = anhde3;
        this.cau1 = cau1;
        this.giaithich1 = giaithich1;
        // No this. prefix is needed because the parameter is a1 and the field is A1; Java names
        // are case-sensitive, so renaming the parameter to A1 would assign it to itself and leave
        // the field null.
        A1 = a1;
        B1 = b1;
        C1 = c1;
        D1 = d1;
        this.dapandung1 = dapandung1;
        this.cau2 = cau2;
        this.giaithich2 = giaithich2;
        A2 = a2;
        B2 = b2;
        C2 = c2;
        D2 = d2;
        this.dapandung2 = dapandung2;
        this.cau3 = cau3;
        this.giaithich3 = giaithich3;
        A3 = a3;
        B3 = b3;
        C3 = c3;
        D3 = d3;
        this.dapandung3 = dapandung3;
        this.cau4 = cau4;
        this.giaithich4 = giaithich4;
        A4 = a4;
        B4 = b4;
        C4 = c4;
        D4 = d4;
        this.dapandung4 = dapandung4;
        this.cau5 = cau5;
        this.giaithich5 = giaithich5;
        A5 = a5;
        B5 = b5;
        C5 = c5;
        D5 = d5;
        this.dapandung5 = dapandung5;
        // The JA and KO values are assigned last, matching their place at the end of the parameter
        // list rather than beside their numbered group.
        JA1 = ja1;
        KO1 = ko1;
        JA2 = ja2;
        KO2 = ko2;
        JA3 = ja3;
        KO3 = ko3;
        JA4 = ja4;
        KO4 = ko4;
        JA5 = ja5;
        KO5 = ko5;
    }

    public String getJA1() {
        return JA1;
    }

    public void setJA1(String ja1) {
        JA1 = ja1;
    }

    public String getKO1() {
        return KO1;
    }

    public void setKO1(String ko1) {
        KO1 = ko1;
    }

    public String getJA2() {
        return JA2;
    }

    public void setJA2(String ja2) {
        JA2 = ja2;
    }

    public String getKO2() {
        return KO2;
    }

    public void setKO2(String ko2) {
        KO2 = ko2;
    }

    public String getJA3() {
        return JA3;
    }

    public void setJA3(String ja3) {
        JA3 = ja3;
    }

    public String getKO3() {
        return KO3;
    }

    public void setKO3(String ko3) {
        KO3 = ko3;
    }

    public String getJA4() {
        return JA4;
    }

    public void setJA4(String ja4) {
        JA4 = ja4;
    }

    public String getKO4() {
        return KO4;
    }

    public void setKO4(String ko4) {
        KO4 = ko4;
    }

    public String getJA5() {
        return JA5;
    }

    public void setJA5(String ja5) {
        JA5 = ja5;
    }

    public String getKO5() {
        return KO5;
    }

    public void setKO5(String ko5) {
        KO5 = ko5;
    }

    /**
     * The int accessors use primitives, so an unset field reads as 0 rather than null.
     */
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

    public int getSocau() {
        return socau;
    }

    public void setSocau(int socau) {
        this.socau = socau;
    }

    /**
     * The three anhde strings belong to the record as a whole rather than to any of the five
     * numbered groups.
     */
    public String getAnhde1() {
        return anhde1;
    }

    public void setAnhde1(String anhde1) {
        this.anhde1 = anhde1;
    }

    public String getAnhde2() {
        return anhde2;
    }

    public void setAnhde2(String anhde2) {
        this.anhde2 = anhde2;
    }

    public String getAnhde3() {
        return anhde3;
    }

    public void setAnhde3(String anhde3) {
        this.anhde3 = anhde3;
    }

    public String getCau1() {
        return cau1;
    }

    public void setCau1(String cau1) {
        this.cau1 = cau1;
    }

    public String getGiaithich1() {
        return giaithich1;
    }

    public void setGiaithich1(String giaithich1) {
        this.giaithich1 = giaithich1;
    }

    /**
     * The option accessors accept any String, including null or empty, and nothing checks that a
     * group's options differ or that its dapandung matches one of them.
     */
    public String getA1() {
        return A1;
    }

    public void setA1(String a1) {
        A1 = a1;
    }

    public String getB1() {
        return B1;
    }

    public void setB1(String b1) {
        B1 = b1;
    }

    public String getC1() {
        return C1;
    }

    public void setC1(String c1) {
        C1 = c1;
    }

    public String getD1() {
        return D1;
    }

    public void setD1(String d1) {
        D1 = d1;
    }

    public String getDapandung1() {
        return dapandung1;
    }

    public void setDapandung1(String dapandung1) {
        this.dapandung1 = dapandung1;
    }

    /**
     * Groups 2 to 5 repeat the group 1 accessors field for field, so a change to one group's
     * handling has to be made in all five.
     */
    public String getCau2() {
        return cau2;
    }

    public void setCau2(String cau2) {
        this.cau2 = cau2;
    }

    public String getGiaithich2() {
        return giaithich2;
    }

    public void setGiaithich2(String giaithich2) {
        this.giaithich2 = giaithich2;
    }

    public String getA2() {
        return A2;
    }

    public void setA2(String a2) {
        A2 = a2;
    }

    public String getB2() {
        return B2;
    }

    public void setB2(String b2) {
        B2 = b2;
    }

    public String getC2() {
        return C2;
    }

    public void setC2(String c2) {
        C2 = c2;
    }

    public String getD2() {
        return D2;
    }

    public void setD2(String d2) {
        D2 = d2;
    }

    public String getDapandung2() {
        return dapandung2;
    }

    public void setDapandung2(String dapandung2) {
        this.dapandung2 = dapandung2;
    }

    public String getCau3() {
        return cau3;
    }

    public void setCau3(String cau3) {
        this.cau3 = cau3;
    }

    public String getGiaithich3() {
        return giaithich3;
    }

    public void setGiaithich3(String giaithich3) {
        this.giaithich3 = giaithich3;
    }

    public String getA3() {
        return A3;
    }

    public void setA3(String a3) {
        A3 = a3;
    }

    public String getB3() {
        return B3;
    }

    public void setB3(String b3) {
        B3 = b3;
    }

    public String getC3() {
        return C3;
    }

    public void setC3(String c3) {
        C3 = c3;
    }

    public String getD3() {
        return D3;
    }

    public void setD3(String d3) {
        D3 = d3;
    }

    public String getDapandung3() {
        return dapandung3;
    }

    public void setDapandung3(String dapandung3) {
        this.dapandung3 = dapandung3;
    }

    public String getCau4() {
        return cau4;
    }

    public void setCau4(String cau4) {
        this.cau4 = cau4;
    }

    public String getGiaithich4() {
        return giaithich4;
    }

    public void setGiaithich4(String giaithich4) {
        this.giaithich4 = giaithich4;
    }

    public String getA4() {
        return A4;
    }

    public void setA4(String a4) {
        A4 = a4;
    }

    public String getB4() {
        return B4;
    }

    public void setB4(String b4) {
        B4 = b4;
    }

    public String getC4() {
        return C4;
    }

    public void setC4(String c4) {
        C4 = c4;
    }

    public String getD4() {
        return D4;
    }

    public void setD4(String d4) {
        D4 = d4;
    }

    public String getDapandung4() {
        return dapandung4;
    }

    public void setDapandung4(String dapandung4) {
        this.dapandung4 = dapandung4;
    }

    public String getCau5() {
        return cau5;
    }

    public void setCau5(String cau5) {
        this.cau5 = cau5;
    }

    public String getGiaithich5() {
        return giaithich5;
    }

    public void setGiaithich5(String giaithich5) {
        this.giaithich5 = giaithich5;
    }

    public String getA5() {
        return A5;
    }

    public void setA5(String a5) {
        A5 = a5;
    }

    public String getB5() {
        return B5;
    }

    public void setB5(String b5) {
        B5 = b5;
    }

    public String getC5() {
        return C5;
    }

    public void setC5(String c5) {
        C5 = c5;
    }

    public String getD5() {
        return D5;
    }

    public void setD5(String d5) {
        D5 = d5;
    }

    /**
     * The class defines no equals, hashCode or toString, so two records with equal values are
     * still distinct objects and print in the default Object form.
     */
    public String getDapandung5() {
        return dapandung5;
    }

    public void setDapandung5(String dapandung5) {
        this.dapandung5 = dapandung5;
    }
}
