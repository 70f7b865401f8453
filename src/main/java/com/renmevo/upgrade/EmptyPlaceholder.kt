/*
 * Empty event type that UpgradeActivity's cancel button posts on EventBus.
 */
package com.renmevo.upgrade

class EmptyPlaceholder {
}
