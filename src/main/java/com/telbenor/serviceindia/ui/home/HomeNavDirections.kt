/*
 * Gives home-screen callers a NavDirections for each destination they can reach. Each one carries
 * only an action id and no arguments, and is ready to pass to NavController.navigate. The ids come
 * from the generated R class, so each one must name an action that exists in the navigation graph.
 * Otherwise navigate fails when it is called.
 */
package com.telbenor.serviceindia.ui.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telbenor.serviceindia.R

class HomeNavDirections {

    /**
     * The functions sit in the companion object, so callers write HomeNavDirections.toMyProduct()
     * without creating an instance.
     */
    companion object{
        fun toNewscreen(): NavDirections {
            // Unlike the other actions, this id is spelled with a lowercase "navhome". It has to
            // match the graph resource exactly as written there.
            return ActionOnlyNavDirections(R.id.action_navhome_to_newscreen)
        }

        fun toTrackService(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_navHome_to_navTrackService)
        }

        fun toMyProduct(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_navHome_to_navMyProduct)
        }

        fun toProductAccessoryEnquiry(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_navHome_to_navProductAccessoryEnquiry)
        }

        fun toRequestServiceList(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_navHome_to_navRequestServiceList)
        }

        fun toExtendedWarranty(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_navHome_to_navExtendedWarranty)
        }

        fun toRedemptionHistory(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_navHome_to_navRedemptionHistory)
        }

        fun toNotification(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_navHome_to_navNotification)
        }
    }

}
