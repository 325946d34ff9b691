package functional;

public interface TernaryFunction extends y5.a_2 {
    /**
     * All three arguments and the result are plain Object, so no type is enforced.
     */
    Object invoke(Object obj1, Object obj2, Object obj3);
}
