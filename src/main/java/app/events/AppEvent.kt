/*
 * Defines the closed set of events the app passes around, so code that matches an AppEvent with
 * when can cover every case without an else branch. Events with no payload are either singleton
 * objects or plain classes that compare by identity. Events with a payload are either data
 * classes, whose equals, hashCode, toString and copy come from the constructor, or classes with
 * hand-written versions of those methods over properties that can be read from outside but
 * assigned only inside the class. Each event is self-contained and holds no state shared with
 * other events.
 */
package app.events

/**
 * Because AppEvent is sealed, the compiler knows every direct subclass, and a new event added here
 * makes non-exhaustive when expressions over AppEvent fail to compile.
 */
sealed class AppEvent{
    /**
     * A single instance exists, so == and is give the same answer for this event.
     */
    object ClearSessionEvent:AppEvent()
    /**
     * A plain class without an equals override compares by identity, so BackEvent() == BackEvent()
     * is false; checks must use is rather than equality.
     */
    class BackEvent: AppEvent()
    object RefreshEvent: AppEvent()

    /**
     * Compares by identity like BackEvent; isLiked is carried as a String, not a Boolean, so
     * callers pass and read text.
     */
    class FeedbackEvent(
        val module: String,
        val isLiked:String,
        val remarks:String
    ) : AppEvent()
    class LogoutEvent: AppEvent()
    /**
     * The generated equals and hashCode use productReffId alone, so two delete events for the same
     * id are equal and collapse to one in a set.
     */
    data class DeleteProductEvent(
        val productReffId:String
    ): AppEvent()
    /**
     * categoryCode may be null; equality is by identity, since no equals is defined.
     */
    class ProductCategoryEvent(
        val categoryCode: String?
    ): AppEvent()


    /**
     * The constructor is protected and both setters are private, so both properties start as null
     * and only code inside this class can assign them; from outside they are read-only.
     */
    class ProductSubCategoryEvent protected constructor(): AppEvent(){
        var categoryCode:String?=null
            private set
        var categoryName:String?=null
            private set

        /**
         * Null properties print as the text null, for example
         * ProductSubCategoryEvent(categoryCode=null, categoryName=null).
         */
        override fun toString(): String {
            return "ProductSubCategoryEvent(categoryCode=$categoryCode, categoryName=$categoryName)"
        }

        /**
         * The identity check is a shortcut, and the is check also rejects null and other event
         * types; String? comparison with != treats two nulls as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductSubCategoryEvent) return false

            if (categoryCode != other.categoryCode) return false
            if (categoryName != other.categoryName) return false

            return true
        }

        /**
         * Uses the same two properties as equals, so equal events share a hash; for example, with
         * code "A" (hash 65) and name "B" (hash 66) the result is 31*65+66 = 2081, and with both
         * null it is 0.
         */
        override fun hashCode(): Int {
            var result = categoryCode?.hashCode() ?: 0
            result = 31 * result + (categoryName?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Follows the same pattern as ProductSubCategoryEvent but with one property, which stays null
     * unless assigned inside the class.
     */
    class ProductModelEvent protected constructor(): AppEvent() {
        var categoryCode:String?=null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductModelEvent) return false
            if( categoryCode!=other.categoryCode ) return false
            return true
        }

        /**
         * This is just the hash of categoryCode, or 0 when it is null, which matches equals
         * comparing that one property.
         */
        override fun hashCode(): Int{
            var result = categoryCode?.hashCode() ?: 0
            return result
        }

        override fun toString(): String {
            return "ProductModelEvent(categoryCode=$categoryCode)"
        }
    }


    /**
     * Seven nullable text properties, including the two images, each held as a String and
     * assignable only inside this class.
     */
    class SubmitProductEvent protected constructor(): AppEvent() {
        var categoryName:String?=null
            private set
        var categoryCode:String?=null
            private set
        var modelCode:String?=null
            private set
        var serialNo:String?=null
            private set
        var purchaseDate:String?=null
            private set
        var img1:String?=null
            private set
        var img2:String?=null
            private set

        /**
         * Compares all seven properties in declaration order and returns false at the first
         * mismatch; two events with every property null are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SubmitProductEvent) return false
            if( categoryName!=other.categoryName )return false
            if( categoryCode!=other.categoryCode )return false
            if( modelCode!=other.modelCode )return false
            if( serialNo!=other.serialNo )return false
            if( purchaseDate!=other.purchaseDate )return false
            if( img1!=other.img1 )return false
            if( img2!=other.img2 )return false
            return true
        }

        /**
         * Folds the seven hashes in the same order as equals, with multiplier 31; Int arithmetic
         * wraps silently on overflow, which does no harm to a hash, but the order matters, so
         * swapping serialNo and purchaseDate values usually gives a different result.
         */
        override fun hashCode(): Int {
            var result = categoryName?.hashCode() ?: 0
            result = 31 * result + (categoryCode?.hashCode() ?: 0)
            result = 31 * result + (modelCode?.hashCode() ?: 0)
            result = 31 * result + (serialNo?.hashCode() ?: 0)
            result = 31 * result + (purchaseDate?.hashCode() ?: 0)
            result = 31 * result + (img1?.hashCode() ?: 0)
            result = 31 * result + (img2?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SubmitProductEvent(categoryName=$categoryName, categoryCode=$categoryCode, modelCode=$modelCode, serialNo=$serialNo, purchaseDate=$purchaseDate, img1=$img1, img2=$img2)"
        }
    }
    /**
     * Equality and toString are generated over all three entries; the class itself does not
     * compare newPassword with confirmPassword.
     */
    data class ChangePasswordAttemptEvent(
        val oldPassword: String,
        val newPassword: String,
        val confirmPassword: String
    ): AppEvent()
    /**
     * Every component is nullable, so an event can be built with only part of the product known;
     * productCode is the one numeric field.
     */
    data class CheckServiceRequestEvent(
        val productCode:Int?,
        val productCategoryCode:String?,
        val productCategoryName: String?,
        val productModel:String?,
        val serialNumber:String?
    ): AppEvent()
    /**
     * Equal ticket numbers make equal events under the generated equals.
     */
    data class CancelTrackServiceRequestEvent(
        val ticketNumber:String
    ): AppEvent()


    /**
     * Compares by identity; each InitEvent() is a distinct value.
     */
    class InitEvent : AppEvent()

    /**
     * Unlike the String? properties, which start as null, isCallback is non-nullable and starts as
     * false.
     */
    class SubmitProductEnquiryEvent protected constructor(): AppEvent() {
        var productCategoryCode:String?=null
            private set
        var productCategoryName:String?=null
            private set
        var productSubCategoryCode: String?=null
            private set
        var productSubCategoryName:String?=null
            private set
        var stateCode:String?=null
            private set
        var stateName:String?=null
            private set
        var moreInformation:String?=null
            private set
        var isCallback:Boolean=false
            private set

        override fun toString(): String {
            return "SubmitProductEnquiryEvent(productCategoryCode=$productCategoryCode, productCategoryName=$productCategoryName, productSubCategoryCode=$productSubCategoryCode, productSubCategoryName=$productSubCategoryName, stateCode=$stateCode, stateName=$stateName, moreInformation=$moreInformation, isCallback=$isCallback)"
        }

        /**
         * Eight comparisons cover every property, including the Boolean, so two enquiries that
         * differ only in isCallback are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SubmitProductEnquiryEvent) return false

            if (productCategoryCode != other.productCategoryCode) return false
            if (productCategoryName != other.productCategoryName) return false
            if (productSubCategoryCode != other.productSubCategoryCode) return false
            if (productSubCategoryName != other.productSubCategoryName) return false
            if (stateCode != other.stateCode) return false
            if (stateName != other.stateName) return false
            if (moreInformation != other.moreInformation) return false
            if (isCallback != other.isCallback) return false

            return true
        }

        /**
         * The Boolean goes in as 1 or 0 in the last step; with every text property null,
         * isCallback true gives 31*0+1 = 1 and false gives 0.
         */
        override fun hashCode(): Int {
            var result = productCategoryCode?.hashCode() ?: 0
            result = 31 * result + (productCategoryName?.hashCode() ?: 0)
            result = 31 * result + (productSubCategoryCode?.hashCode() ?: 0)
            result = 31 * result + (productSubCategoryName?.hashCode() ?: 0)
            result = 31 * result + (stateCode?.hashCode() ?: 0)
            result = 31 * result + (stateName?.hashCode() ?: 0)
            result = 31 * result + (moreInformation?.hashCode() ?: 0)
            result = 31 * result + (if (isCallback) 1 else 0)
            return result
        }


    }

    /**
     * Twelve properties mix Int? identifiers with String? names and values, all null until
     * assigned inside the class.
     */
    class SubmitWarrantyExtensionEvent protected constructor(): AppEvent() {
        var myProductReffId:Int?=null
            private set
        var productCategoryCode:String?=null
            private set
        var productCategoryName:String?=null
            private set
        var productModel:String?=null
            private set
        var purchaseDate:String?=null
            private set
        var serialNo:String?=null
            private set
        var userId:String?=null
            private set
        var userRole:String?=null
            private set
        var warrantyExtensionId:Int?=null
            private set
        var warrantyExtensionName:String?=null
            private set
        var warrantyStatusId:Int?=null
            private set
        var warrantyStatusName:String?=null
            private set

        override fun toString(): String {
            return "SubmitWarrantyExtensionEvent(myProductReffId=$myProductReffId, productCategoryCode=$productCategoryCode, productCategoryName=$productCategoryName, productModel=$productModel, purchaseDate=$purchaseDate, serialNo=$serialNo, userId=$userId, userRole=$userRole, warrantyExtensionId=$warrantyExtensionId, warrantyExtensionName=$warrantyExtensionName, warrantyStatusId=$warrantyStatusId, warrantyStatusName=$warrantyStatusName)"
        }

        /**
         * For Int? properties, != compares values, not boxes, so two events holding the same id
         * number compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SubmitWarrantyExtensionEvent) return false

            if (myProductReffId != other.myProductReffId) return false
            if (productCategoryCode != other.productCategoryCode) return false
            if (productCategoryName != other.productCategoryName) return false
            if (productModel != other.productModel) return false
            if (purchaseDate != other.purchaseDate) return false
            if (serialNo != other.serialNo) return false
            if (userId != other.userId) return false
            if (userRole != other.userRole) return false
            if (warrantyExtensionId != other.warrantyExtensionId) return false
            if (warrantyExtensionName != other.warrantyExtensionName) return false
            if (warrantyStatusId != other.warrantyStatusId) return false
            if (warrantyStatusName != other.warrantyStatusName) return false

            return true
        }

        /**
         * The hash of an Int is its own value, so a myProductReffId of 7 starts result at 7, while
         * null starts it at 0.
         */
        override fun hashCode(): Int {
            var result = myProductReffId?.hashCode() ?: 0
            result = 31 * result + (productCategoryCode?.hashCode() ?: 0)
            result = 31 * result + (productCategoryName?.hashCode() ?: 0)
            result = 31 * result + (productModel?.hashCode() ?: 0)
            result = 31 * result + (purchaseDate?.hashCode() ?: 0)
            result = 31 * result + (serialNo?.hashCode() ?: 0)
            result = 31 * result + (userId?.hashCode() ?: 0)
            result = 31 * result + (userRole?.hashCode() ?: 0)
            result = 31 * result + (warrantyExtensionId?.hashCode() ?: 0)
            result = 31 * result + (warrantyExtensionName?.hashCode() ?: 0)
            result = 31 * result + (warrantyStatusId?.hashCode() ?: 0)
            result = 31 * result + (warrantyStatusName?.hashCode() ?: 0)
            return result
        }


    }

    /**
     * Fifteen nullable properties covering the service type, symptom, warranty status, product and
     * visit details, all null until set inside the class.
     */
    class SubmitServiceRequestEvent protected constructor(): AppEvent(){
        var serviceTypeId:Int?=null
            private set
        var serviceTypeName:String?=null
            private set
        var symptomId:Int?=null
            private set
        var symptomDescription:String?=null
            private set
        var symptomName:String?=null
            private set
        var warrantyStatusId:Int?=null
            private set
        var warrantyStatusName:String?=null
            private set
        var myProductReffId:Int?=null
            private set
        var productCategoryCode:String?=null
            private set
        var productCategoryName:String?=null
            private set
        var productModel:String?=null
            private set
        var serialNo:String?=null
            private set
        var purchaseDate:String?=null
            private set
        var prefferVisitDate:String?=null
            private set
        var requestDescription:String?=null
            private set

        /**
         * Checks all fifteen properties that hashCode uses, so equal events always produce the
         * same hash.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SubmitServiceRequestEvent) return false
            if( serviceTypeId!=other.serviceTypeId )return false
            if( serviceTypeName!=other.serviceTypeName )return false
            if( symptomId!=other.symptomId )return false
            if( symptomDescription!=other.symptomDescription )return false
            if( symptomName!=other.symptomName )return false
            if( warrantyStatusId!=other.warrantyStatusId )return false
            if( warrantyStatusName!=other.warrantyStatusName )return false
            if( myProductReffId!=other.myProductReffId )return false
            if( productCategoryCode!=other.productCategoryCode )return false
            if( productCategoryName!=other.productCategoryName )return false
            if( productModel!=other.productModel )return false
            if( serialNo!=other.serialNo )return false
            if( purchaseDate!=other.purchaseDate )return false
            if( prefferVisitDate!=other.prefferVisitDate )return false
            if( requestDescription!=other.requestDescription )return false
            return true
        }


        /**
         * Int properties are added directly with a 0 fallback instead of calling hashCode; this
         * gives the same result, since an Int hashes to itself; for example, serviceTypeId 3 with
         * a null serviceTypeName gives 31*3+0 = 93 after the second step.
         */
        override fun hashCode(): Int {
            var result = serviceTypeId ?: 0
            result = 31 * result + (serviceTypeName?.hashCode() ?: 0)
            result = 31 * result + (symptomId ?: 0)
            result = 31 * result + (symptomDescription?.hashCode() ?: 0)
            result = 31 * result + (symptomName?.hashCode() ?: 0)
            result = 31 * result + (warrantyStatusId ?: 0)
            result = 31 * result + (warrantyStatusName?.hashCode() ?: 0)
            result = 31 * result + (myProductReffId ?: 0)
            result = 31 * result + (productCategoryCode?.hashCode() ?: 0)
            result = 31 * result + (productCategoryName?.hashCode() ?: 0)
            result = 31 * result + (productModel?.hashCode() ?: 0)
            result = 31 * result + (serialNo?.hashCode() ?: 0)
            result = 31 * result + (purchaseDate?.hashCode() ?: 0)
            result = 31 * result + (prefferVisitDate?.hashCode() ?: 0)
            result = 31 * result + (requestDescription?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SubmitServiceRequestEvent(serviceTypeId=$serviceTypeId, serviceTypeName=$serviceTypeName, symptomId=$symptomId, symptomDescription=$symptomDescription, symptomName=$symptomName, warrantyStatusId=$warrantyStatusId, warrantyStatusName=$warrantyStatusName, myProductReffId=$myProductReffId, productCategoryCode=$productCategoryCode, productCategoryName=$productCategoryName, productModel=$productModel, serialNo=$serialNo, purchaseDate=$purchaseDate, prefferVisitDate=$prefferVisitDate, requestDescription=$requestDescription)"
        }


    }

    /**
     * Holds a category code and name pair, both null until assigned inside the class.
     */
    class SymptomsEvent protected constructor(): AppEvent(){
        var productCategoryCode:String?=null
            private set
        var productCategoryName:String?=null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SymptomsEvent) return false
            if( productCategoryCode!=other.productCategoryCode )return false
            if( productCategoryName!=other.productCategoryName )return false
            return true
        }


        override fun hashCode(): Int {
            var result = productCategoryCode?.hashCode() ?: 0
            result = 31 * result + (productCategoryName?.hashCode() ?: 0)
            return result
        }

        /**
         * The two string literals are joined with +, so the output is one line with the same
         * format as the other events.
         */
        override fun toString(): String {
            return "SymptomsEvent(productCategoryCode=$productCategoryCode, " +
                    "productCategoryName=$productCategoryName)"
        }
    }

    /**
     * Carries no data and compares by identity.
     */
    class ViewHistoryEvent: AppEvent()
    /**
     * The constructor parameter is copied once into the read-only escalationMessage, which can
     * never be null.
     */
    class SubmitUserContactEvent(esclationMessage: String): AppEvent(){
        val escalationMessage:String = esclationMessage

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SubmitUserContactEvent) return false
            if( escalationMessage!=other.escalationMessage )return false
            return true
        }

        /**
         * The message is non-null, so its hash is used with no fallback.
         */
        override fun hashCode(): Int {
            var result = escalationMessage.hashCode()
            return result
        }

        /**
         * The printed label uses the constructor parameter's spelling, esclationMessage, not the
         * property name, so searches of toString output must use that form.
         */
        override fun toString(): String {
            return "SubmitUserContactEvent(esclationMessage=$escalationMessage)"
        }
    }

    /**
     * Compares by identity; each DismissEvent() is a distinct value.
     */
    class DismissEvent : AppEvent()
    /**
     * Compares by identity; each OpenChatEvent() is a distinct value.
     */
    class OpenChatEvent : AppEvent()
}
