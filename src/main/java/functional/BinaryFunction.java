package functional;

public interface BinaryFunction extends y5.a_2 {
    /**
     * Both arguments and the result are plain Object, so no type is enforced.
     */
    Object invoke(Object obj1, Object obj2);
}
