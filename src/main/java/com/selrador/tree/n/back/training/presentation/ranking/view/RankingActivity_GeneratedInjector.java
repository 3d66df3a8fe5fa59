/*
 * Declares the method a component calls to inject a RankingActivity's members.
 */
package com.selrador.tree.n.back.training.presentation.ranking.view;

public interface RankingActivity_GeneratedInjector {
  void injectRankingActivity(RankingActivity rankingActivity);
}
