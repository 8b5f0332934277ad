package com.lordero.galaxy.gucci.model.event;

/**
 * 空事件
 */
public class DummyEvent {
}
