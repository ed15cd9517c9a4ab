package com.vs.common.util;

/**
 * Handed to the configuration at start; nothing calls a member of it.
 */
public class BugHandler {
}
