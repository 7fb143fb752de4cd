/*
 * Turns an answer letter into a zero-based option index: "A" to "D" give 0 to 3, any other string,
 * lowercase included, also gives 0, and null throws NullPointerException.
 */
package calvorio.hcmute.toeicexams2020.Utils;

public class GetNumCorrect {
    public static int getNumCorrect(String str){
        int numresult;
        switch (str){
            case "A":
                numresult = 0;
                break;
            case "B":
                numresult = 1;
                break;
            case "C":
                numresult = 2;
                break;
            case "D":
                numresult = 3;
                break;
            default:
                numresult = 0;
                break;
        }
        return numresult;
    }
}
