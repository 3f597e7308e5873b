/*
 * Public-field form of a policy response whose payload exposes only privContent. obj stays null
 * until something assigns it.
 */
package flower.identify.pwc.entity;

public class PolicyModel {
    public int code;
    public String msg;
    public static final int ERRORCODE = 0;
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public Obj obj;

    public static class Obj {
        public String privContent;
    }
}
