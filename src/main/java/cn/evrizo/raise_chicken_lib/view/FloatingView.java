package cn.evrizo.raise_chicken_lib.view;

/** The corner a floating view docks to. */
public class FloatingView {
    public enum Status {
        RIGHT_DOWN, RIGHT_UP, LEFT_DOWN, LEFT_UP
    }
}
