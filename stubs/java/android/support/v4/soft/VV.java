/*
 * Stand-in for the key table of the string-protection runtime that the protector adds to a real
 * build. Every key is 0, so the texts that the code masks stay masked.
 */
package android.support.v4.soft;

public final class VV {
    private VV() {
    }

    public static int I11;
    public static int Il1;
    public static int Ill;
    public static int ijj;
    public static int ilI;
    public static int jI1;
    public static int jIl;
    public static int jl1;
    public static int jli;
    public static int l1i;
    public static int lI1;
    public static int lil;
    public static int ljj;
    public static int lli;
    public static int[] iIi = new int[4];
}
