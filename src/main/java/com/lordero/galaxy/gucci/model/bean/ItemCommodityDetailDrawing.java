/*
 * An empty class with no fields or methods, so its instances carry only their type.
 */
package com.lordero.galaxy.gucci.model.bean;

public class ItemCommodityDetailDrawing {
}
