package com.fenrenix.wanfuMall.mvvm.mine.model;

/**
 * Empty common base type of the order list rows (TopOrder header, BottomOrder footer).
 */
public class Order {
}
