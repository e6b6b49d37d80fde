package com.calnebex.bean;

public class InviteActivityBean {
}
