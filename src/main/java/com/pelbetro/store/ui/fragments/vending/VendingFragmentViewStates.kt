/*
 * Lists the events that VendingFragmentViewModel posts to its fragment. Because the class is
 * sealed, a when over it can be exhaustive. The success and with-response variants carry server
 * data, and the door variants report the door check.
 */
package com.pelbetro.store.ui.fragments.vending

import com.pelbetro.store.comm.retrofit.dto.BenefitVendingDto
import com.pelbetro.store.comm.retrofit.dto.CheckinVendingDto
import com.pelbetro.store.comm.retrofit.dto.CompanyBenefitDto
import com.pelbetro.store.ui.BaseViewStates

sealed class VendingFragmentViewStates : BaseViewStates {
    class CheckinVendingSuccess(val vendingMachineId: String, val checkInId: Int, val message: String) : VendingFragmentViewStates()
    class GetBenefitVendingSuccess(val companyBenefitDto: CompanyBenefitDto) : VendingFragmentViewStates()
    class CheckinVendingInsuccess(val vendingMachineId: String) : VendingFragmentViewStates()
    class GetBenefitVendingInsuccessWithResponse(val benefitVendingDto: BenefitVendingDto) : VendingFragmentViewStates()
    class CheckinVendingInsuccessWithResponse(val benefitVendingDto: CheckinVendingDto) : VendingFragmentViewStates()
    object GetBenefitVendingInsuccess : VendingFragmentViewStates()
    /**
     * doorOpen is false when the server leaves it out.
     */
    class DoorCloseVendingSuccess (val doorOpen: Boolean, val checkInId : Int) : VendingFragmentViewStates()
    /**
     * The two objects are failures with no payload.
     */
    object DoorCloseVendingInsuccess : VendingFragmentViewStates()

}
