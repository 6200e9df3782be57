/*
 * Stand-in for the string-protection runtime that the protector adds to a real build. It holds no
 * keys and no string table, so the texts that the code masks stay masked.
 */
package android.support.v4.soft;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class D {
    private D() {
    }

    public static int IIj() {
        return 0;
    }

    public static int j1I() {
        return 0;
    }

    public static int lij() {
        return 0;
    }

    public static int llj() {
        return 0;
    }

    public static int jj1() {
        return 0;
    }

    public static String Iji(int index) {
        return "";
    }

    /**
     * Calls the method of que[0] named name with que[1..] as its arguments and returns its int;
     * -1 when que[0] has no such method.
     */
    public static int iI1l(String name, Object[] que) {
        for (Method method : que[0].getClass().getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == que.length - 1) {
                Object[] arguments = new Object[que.length - 1];
                System.arraycopy(que, 1, arguments, 0, arguments.length);
                try {
                    method.setAccessible(true);
                    return ((Number) method.invoke(que[0], arguments)).intValue();
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return -1;
    }
}
