package com.calnebex.bean;

public class ProductTypeAreaBean {
}
