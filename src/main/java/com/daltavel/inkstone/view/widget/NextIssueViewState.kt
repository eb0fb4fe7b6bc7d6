package com.daltavel.inkstone.view.widget

/**
 * Only TimerState carries data; the other states are single shared objects.
 */
sealed class NextIssueViewState {

    data class TimerState(val timeRemaining: Long, val progress: Float) : NextIssueViewState()

    object ComingSoonState : NextIssueViewState()

    object OpenNewIssueState : NextIssueViewState()

    object IdleState : NextIssueViewState()

}
