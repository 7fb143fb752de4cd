/*
 * Mutable holder for a group with a shared debai and anhde and four numbered blocks. Each block
 * has a cau, a giaithich, four options A to D and a dapandung, and each block also has its own JA
 * and KO pair (JA1/KO1 to JA4/KO4). Compared with ModelPart34 there is no nhac and no per-block
 * anh. Instead there is a giaithich per block, and JA and KO belong to each block rather than to
 * the whole group. Values come from a 41-argument constructor or the setters, unchecked.
 */
package calvorio.hcmute.toeicexams2020.Model;

public class ModelPart6 {
    private int macauhoi,made,manam;
    /**
     * The declaration keeps each block's seven fields together but puts all eight JA/KO fields at
     * the end. As a result, block n's JA and KO sit apart from the rest of that block.
     */
    private String debai,anhde,cau1,
            giaithich1,A1,B1,C1,D1,dapandung1,
            cau2,giaithich2,A2,B2,C2,D2,dapandung2,
            cau3,giaithich3,A3,B3,C3,D3,dapandung3,
            cau4,giaithich4,A4,B4,C4,D4,dapandung4,JA1,KO1,JA2,KO2,JA3,KO3,JA4,KO4;

    /**
     * The order matches the fields: blocks 1 to 4 first, each as cau, giaithich, a, b, c, d,
     * dapandung, then JA1, KO1, JA2, KO2 through KO4. The JA/KO pairs come after all four blocks
     * rather than inside each, so a caller writing arguments block by block can easily place them
     * wrongly. With 38 Strings, any such swap compiles and simply stores data in the wrong field.
     */
    public ModelPart6( int macauhoi, int made, int manam, String debai, String anhde, String cau1, String giaithich1, String a1, String b1, String c1, String d1, String dapandung1, String cau2, String giaithich2, String a2, String b2, String c2, String d2, String dapandung2, String cau3, String giaithich3, String a3, String b3, String c3, String d3, String dapandung3, String cau4, String giaithich4, String a4, String b4, String c4, String d4, String dapandung4, String JA1, String KO1, String JA2, String KO2, String JA3, String KO3, String JA4, String KO4) {
        this.macauhoi = macauhoi;
        this.made = made;
        this.manam = manam;
        this.debai = debai;
        this.anhde = anhde;
        this.cau1 = cau1;
        this.giaithich1 = giaithich1;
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
        this.JA1 = JA1;
        this.KO1 = KO1;
        this.JA2 = JA2;
        this.KO2 = KO2;
        this.JA3 = JA3;
        this.KO3 = KO3;
        this.JA4 = JA4;
        this.KO4 = KO4;
    }

    /**
     * Leaves all 38 String fields null and the three ints at 0 until the setters are called.
     */
    public ModelPart6() {
    }

    /**
     * JA and KO accessors for blocks 1 to 4. Each pair is stored on its own, so setting one
     * block's pair leaves the other three unchanged.
     */
    public String getJA1() {
        return JA1;
    }

    public void setJA1(String JA1) {
        this.JA1 = JA1;
    }

    public String getKO1() {
        return KO1;
    }

    public void setKO1(String KO1) {
        this.KO1 = KO1;
    }

    public String getJA2() {
        return JA2;
    }

    public void setJA2(String JA2) {
        this.JA2 = JA2;
    }

    public String getKO2() {
        return KO2;
    }

    public void setKO2(String KO2) {
        this.KO2 = KO2;
    }

    public String getJA3() {
        return JA3;
    }

    public void setJA3(String JA3) {
        this.JA3 = JA3;
    }

    public String getKO3() {
        return KO3;
    }

    public void setKO3(String KO3) {
        this.KO3 = KO3;
    }

    public String getJA4() {
        return JA4;
    }

    public void setJA4(String JA4) {
        this.JA4 = JA4;
    }

    public String getKO4() {
        return KO4;
    }

    public void setKO4(String KO4) {
        this.KO4 = KO4;
    }

    /**
     * The int accessors read or overwrite one field each and do no range checks.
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

    /**
     * debai and anhde are shared by all four blocks; a change here applies to the whole group.
     */
    public String getDebai() {
        return debai;
    }

    public void setDebai(String debai) {
        this.debai = debai;
    }

    public String getAnhde() {
        return anhde;
    }

    public void setAnhde(String anhde) {
        this.anhde = anhde;
    }

    /**
     * These are the block 1 accessors. The blocks for 2, 3 and 4 below repeat the same seven
     * fields with their own suffix.
     */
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
     * Block 2 accessors, fully independent of blocks 1, 3 and 4.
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

    /**
     * Block 3 accessors. As in every block, dapandung3 is not checked against A3 to D3.
     */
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

    /**
     * Block 4 accessors, the last block. ModelPart34 stops at three blocks, so code that handles
     * both classes must account for this extra one.
     */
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

    /**
     * dapandung4 is returned as stored and may be null if only the no-argument constructor was
     * used.
     */
    public String getDapandung4() {
        return dapandung4;
    }

    public void setDapandung4(String dapandung4) {
        this.dapandung4 = dapandung4;
    }

}
