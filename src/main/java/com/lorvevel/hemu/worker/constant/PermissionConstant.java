package com.lorvevel.hemu.worker.constant;

/**
 * 权限类
 * 
 */
public class PermissionConstant {
	/**
	 * 工单框选项
	 */
	public static final String worker_service = "worker_service";
	
	/**
	 * 创建工单
	 */
	public static final String create_order = "create_order";
	
	/**
	 * 指派师傅
	 */
	public static final String assign_order = "assign_order";
	
	/**
	 * 同步费用
	 */
	public static final String check_fee = "check_fee";
	
	/**
	 * 查看工单
	 */
	public static final String check_service = "check_service";
	
	/**
	 * 订单留言
	 */
	public static final String message_order = "message_order";
	
	/**
	 * 删除工单
	 */
	public static final String delete_order = "delete_order";
	/**
	 * 标记工单
	 */
	public static final String mark_order = "mark_order";
	
	/**
	 * 取消工单
	 */
	public static final String cancel_order = "cancel_order";
	/**
	 * 处理工单
	 */
	public static final String handle_order = "handle_order";
	
	/**
	 * 待受理
	 */
	public static final String waitacceptorder = "waitacceptorder";

	/**
	 * 编辑工单
	 */
	public static final String edit_order = "edit_order";

	/**
	 * 完成工单
	 */
	public static final String complete_order = "complete_order";

	/**
	 * 配件回收
	 */
	public static final String part_reclaim = "part_reclaim";

	/**
	 * 同步配件
	 */
	public static final String check_part = "check_part";

	/**
	 * 预约时间
	 */
	public static final String booking_time = "booking_time";

	/**
	 * 指派工单
	 */
	public static final String dispatch_order = "dispatch_order";
	
	/**
	 * 联系师傅
	 */
	public static final String contact_worker = "contact_worker";
}
