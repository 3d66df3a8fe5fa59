/*
 * Empty final class with no members, so it holds no state or behavior.
 */
package com.selrador.tree.n.back.training.application;

public final class MainApplication_ComponentTreeDeps {
}
