package functional;

public interface UnaryFunction extends y5.a_2 {
    /**
     * The argument and the result are plain Object, so no type is enforced.
     */
    Object invoke(Object obj1);
}
