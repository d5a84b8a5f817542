/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.sysarex.android;

class App_ComponentTreeDeps {
}
