// Stand-in for AnyLayer 3.x: where a popup sits against its anchor (only the placement the app uses).
package per.goweii.anylayer;

public class Align {
    public enum Direction {VERTICAL}

    public enum Horizontal {CENTER}

    public enum Vertical {BELOW}
}
