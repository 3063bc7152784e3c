/*
 * Groups the integer codes one through five as constants in a nested interface.
 */
package popup.config;

public interface ActionTypes {

    interface Codes {
        int CODE_5 = 5;
        int CODE_1 = 1;
        int CODE_4 = 4;
        int CODE_3 = 3;
        int CODE_2 = 2;
    }

}
