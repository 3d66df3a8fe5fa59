/*
 * Serializable form of a problem, so that a record's problem list can be stored as JSON in one
 * column.
 */
package com.selrador.tree.n.back.training.data.entity

import kotlinx.serialization.Serializable
import com.selrador.tree.n.back.training.domain.model.Problem as DomainProblem

@Serializable
data class Problem(
    override val number: Int,
    override val solution: Boolean?,
    override var answer: Boolean?
) : DomainProblem()
