package com.daltavel.inkstone.view.widget

/**
 * Only Timer carries data; the other states are single shared objects.
 */
sealed class NextIssueViewState {

    data class Timer(val timeRemaining: Long, val progress: Float) : NextIssueViewState()

    object ComingSoonState : NextIssueViewState()

    object OpenNewIssueState : NextIssueViewState()

    object IdleState : NextIssueViewState()

}
