// Stand-in for the element type of a pooled object in androidx.core's Pools (readable name model.PoolItem).
package model

interface PoolItem
