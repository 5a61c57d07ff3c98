/*
 * Empty common base type extended by the brand-level and item-level cart models.
 */
package com.fenrenix.wanfuMall.mvvm.shoppingCart.model;

public class Cart {
}
