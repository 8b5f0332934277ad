package com.lordero.galaxy.gucci.model.event;

/**
 * Open filter
 */
public class OpenFilterEvent {
}
