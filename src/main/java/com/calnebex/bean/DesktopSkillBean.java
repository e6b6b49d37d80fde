package com.calnebex.bean;

/**
 * An immutable name and type pair; both fields are final and set only by the constructor.
 */
public class DesktopSkillBean {
    private final String name;
    private final int type;

    public DesktopSkillBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() { return name; }
    public int getType() { return type; }
}
