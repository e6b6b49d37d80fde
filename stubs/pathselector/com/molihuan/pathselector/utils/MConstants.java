// Stand-in for PathSelector: constants.
package com.molihuan.pathselector.utils;

public class MConstants {
    public enum SortRules {SORT_NAME_ASC}
}
